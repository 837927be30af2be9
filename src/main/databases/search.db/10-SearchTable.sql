-- Phrases on the tablet tutorial pages that the search finds: _image is the topic's MenuItems._view, _pages the
-- page the phrase is on and _yloc its scroll offset on that page.
CREATE TABLE SearchTable (_id INTEGER PRIMARY KEY, _title TEXT, _image TEXT, _yloc INTEGER, _pages INTEGER);
INSERT INTO SearchTable VALUES (1, 'Hello - Olá', 'greetings00and00general00words', 0, 1);
INSERT INTO SearchTable VALUES (2, 'Good morning - Bom dia', 'greetings00and00general00words', 120, 1);
INSERT INTO SearchTable VALUES (3, 'Good afternoon - Boa tarde', 'greetings00and00general00words', 0, 2);
INSERT INTO SearchTable VALUES (4, 'Good night - Boa noite', 'greetings00and00general00words', 80, 2);
INSERT INTO SearchTable VALUES (5, 'Thank you - Obrigado / Obrigada', 'greetings00and00general00words', 0, 3);
INSERT INTO SearchTable VALUES (6, 'How are you? - Como vai você?', 'conversation00and00pharses', 0, 1);
INSERT INTO SearchTable VALUES (7, 'Nice to meet you - Prazer em conhecê-lo', 'conversation00and00pharses', 60, 2);
INSERT INTO SearchTable VALUES (8, 'Let''s meet tomorrow - Vamos nos encontrar amanhã', 'making00plans', 0, 1);
INSERT INTO SearchTable VALUES (9, 'What time shall we meet? - A que horas vamos nos encontrar?', 'making00plans', 40, 2);
INSERT INTO SearchTable VALUES (10, 'May I see your passport? - Posso ver o seu passaporte?', 'at00the00airport', 0, 1);
INSERT INTO SearchTable VALUES (11, 'Have a good flight! - Boa viagem!', 'at00the00airport', 90, 2);
INSERT INTO SearchTable VALUES (12, 'Do you have any open rooms tonight? - Vocês têm quartos livres hoje?', 'at00the00hotel', 0, 1);
INSERT INTO SearchTable VALUES (13, 'Is breakfast included? - O café da manhã está incluído?', 'at00the00hotel', 30, 2);
